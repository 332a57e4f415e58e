<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<form id="form">
<p>名称 <input name="name"></p>
<p>列表字段 <input name="lieBZD" size="60"></p>
<p>数据接口 <select name="shuJJK.id"><option value=""></option><c:forEach items="${shuJJKList}" var="o"><option value="${o.id}"><c:out value="${o.sqlname}"/></option></c:forEach></select></p>
<p>搜索条件名称 <input name="souSTJMCh" size="60"></p>
<p>搜索条件查询类型(1非模糊,2右模糊,3左模糊,4全模糊) <input name="souSTJZD"></p>
<p>备注 <input name="beiZh" size="60"></p>
<button>保存</button>
</form>
<script>formScreen();</script>
